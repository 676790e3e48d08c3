/*
 * Binds a list of Evento objects to rows of listview_eventos_item, each showing the title, the
 * body rendered from HTML and a profile thumbnail. Rows are reused from convertView when one is
 * passed and inflated otherwise. The list is held by reference, so a caller can change it and then
 * call notifyDataSetChanged.
 */
package br.participa.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.participa.R;
import br.participa.cache.image.ImageLoader;
import br.participa.model.Evento;
import br.participa.util.Constantes;

import java.util.Collections;
import java.util.List;

public class EventoAdapter extends BaseAdapter {
	private List<Evento> lista = Collections.emptyList();
    private Context context;
    private ImageLoader imageLoader;
    
    /**
     * The given list is stored directly; it replaces the empty default.
     */
    public EventoAdapter(Context context, List<Evento> listaEventos) {
        this.context = context;
        this.lista = listaEventos;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Evento getItem(int position) {
        return lista.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_eventos_item, null);
        }   

        TextView titulo = (TextView) view.findViewById(R.id.textview_titulo);
        TextView descricao = (TextView) view.findViewById(R.id.textview_descricao);
        ImageView avatar = (ImageView) view.findViewById(R.id.imageview_avatar);
        
        Evento item = getItem(position);
        titulo.setText(item.title);
        descricao.setText(Html.fromHtml(item.body));
        // The URL is Constantes.HOST joined to profile.thumb_url; there is no default-image branch
        // here, so every row sends its URL to the ImageLoader.
        imageLoader.displayImage(Constantes.HOST + item.profile.thumb_url, avatar);
        
        return view;
    }
    
}
