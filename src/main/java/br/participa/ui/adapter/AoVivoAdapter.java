/*
 * Binds a list of AoVivo comments to ListView rows, one row per list element, showing the author
 * name, the HTML body, the formatted creation time and an avatar. The adapter keeps the caller's
 * list itself, so a caller that adds items and then calls notifyDataSetChanged gets the new rows.
 * getView reuses convertView when it is given and otherwise inflates listview_aovivo_item. Avatars
 * load through this adapter's own ImageLoader, falling back to a bundled drawable.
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
import br.participa.model.AoVivo;
import br.participa.util.Constantes;
import br.participa.util.DataUtil;
import br.participa.util.Strings;

import java.util.Collections;
import java.util.List;

public class AoVivoAdapter extends BaseAdapter {
	/**
	 * The constructor replaces this empty default with the caller's list, assigned as is with no
	 * copy.
	 */
	private List<AoVivo> lista = Collections.emptyList();
    private Context context;
    private ImageLoader imageLoader;

    public AoVivoAdapter(Context context, List<AoVivo> lista) {
        this.context = context;
        this.lista = lista;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public int getCount() {
        return lista.size();
    }

    @Override
    public AoVivo getItem(int position) {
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
            view = LayoutInflater.from(context).inflate(R.layout.listview_aovivo_item, null);
        }        

        TextView autor = (TextView) view.findViewById(R.id.textview_autor);
        TextView post = (TextView) view.findViewById(R.id.textview_post);
        TextView hora = (TextView) view.findViewById(R.id.textview_hora);
        ImageView avatar = (ImageView) view.findViewById(R.id.imageview_avatar);

        AoVivo item = getItem(position);
        
        // A colon is appended to the name, so "Ana" shows as "Ana:".
        autor.setText(item.author.name + ":");
        post.setText(Html.fromHtml(item.body));
        hora.setText(DataUtil.formatDate(item.created_at));
        // When thumb_url fails Strings.isNotEmpty the default drawable is set, which also replaces
        // any avatar left on a recycled row; otherwise the URL is Constantes.HOST followed by the
        // thumb path.
        if (Strings.isNotEmpty(item.author.thumb_url)) {
        	imageLoader.displayImage(Constantes.HOST + item.author.thumb_url, avatar);
        } else {
        	avatar.setImageResource(R.drawable.avatar_default);
        }
        
        return view;
    }
}
