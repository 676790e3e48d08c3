/*
 * Binds a list of Mediacao posts to ListView rows, each showing the author followed by a colon,
 * the body rendered from HTML, the formatted created_at time and an avatar. The list given to the
 * constructor is the one read on every call, so a caller that appends to it and then calls
 * notifyDataSetChanged sees the change. Recycled rows from convertView are rebound instead of
 * inflated again, and avatar images go through an ImageLoader owned by this adapter.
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
import br.participa.model.Mediacao;
import br.participa.util.Constantes;
import br.participa.util.DataUtil;
import br.participa.util.Strings;

import java.util.Collections;
import java.util.List;

public class MediacaoAdapter extends BaseAdapter {
	/**
	 * Replaced by the constructor argument; getCount and getItem read that same list.
	 */
	private List<Mediacao> lista = Collections.emptyList();
    private Context context;
    private ImageLoader imageLoader;

    public MediacaoAdapter(Context context, List<Mediacao> lista) {
        this.context = context;
        this.lista = lista;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public Mediacao getItem(int position) {
        return lista.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_mediacao_item, null);
        }       

        TextView autor = (TextView) view.findViewById(R.id.textview_autor);
        TextView post = (TextView) view.findViewById(R.id.textview_post);
        TextView hora = (TextView) view.findViewById(R.id.textview_hora);
        ImageView avatar = (ImageView) view.findViewById(R.id.imageview_avatar);
        
        Mediacao item = getItem(position);
        autor.setText(item.author.name + ":");
        post.setText(Html.fromHtml(item.body));
        hora.setText(DataUtil.formatDate(item.created_at));
        // An empty thumb path shows avatar_default, which also clears a previous row's image on a
        // recycled view; a non-empty one is prefixed with Constantes.HOST.
        if (Strings.isNotEmpty(item.author.thumb_url)) {
        	imageLoader.displayImage(Constantes.HOST + item.author.thumb_url, avatar);
        } else {
        	avatar.setImageResource(R.drawable.avatar_default);
        }
        
        return view;
    }
}
