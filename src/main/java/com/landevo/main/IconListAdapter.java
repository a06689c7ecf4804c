/*
 * Builds the rows of a tool menu list from ToolMenu items. Separators (type 9) show only their
 * icon in one layout; other items show a name and a Picasso-loaded icon in another, darkened when
 * the item is disabled. A fresh view is inflated on every getView call.
 */
package com.landevo.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tattoodesign.onbody.tatoophotoeditor.R;
import com.landevo.model.ToolMenu;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class IconListAdapter extends BaseAdapter
{
    private int funLayout;
    private Activity activity;
    private List items;
    private int iconHeight;
    private int iconWidth;
    private int spaLayout;
    
    /**
     * Keeps a reference to the caller's list, so later changes to it show up in getCount; the icon
     * is square, both sides read from the same dimension.
     */
    public IconListAdapter(final Activity paramActivity, final List paramList) {
        this.items = new ArrayList();
        this.funLayout = R.layout.item_hl_fun;
        this.spaLayout = R.layout.item_hl_spa;
        this.activity = paramActivity;
        this.items = paramList;
        this.iconWidth = paramActivity.getResources().getDimensionPixelOffset(R.dimen.iconfuntion);
        this.iconHeight = paramActivity.getResources().getDimensionPixelOffset(R.dimen.iconfuntion);
    }
    
    public final int getCount() {
        return this.items.size();
    }
    
    /**
     * getItem always returns null, so callers look items up in the list themselves; getItemId is
     * just the position.
     */
    public final Object getItem(final int paramInt) {
        return null;
    }
    
    @Override
    public final long getItemId(final int paramInt) {
        return paramInt;
    }
    
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        final ToolMenu menu = (ToolMenu)this.items.get(position);
        System.out.println("NNNNNNNNN====getView======>>>>>>>>" + this.items.get(position));
        // type 9 is a separator item with only an icon
        if (menu.getType() == 9) {
            final View separator = this.activity.getLayoutInflater().inflate(this.spaLayout, parent, false);
            ((ImageView)separator.findViewById(R.id.icon)).setImageResource(menu.getIconRes());
            return separator;
        }
        final View view = this.activity.getLayoutInflater().inflate(this.funLayout, parent, false);
        final ImageView icon = (ImageView)view.findViewById(R.id.icon);
        final TextView name = (TextView)view.findViewById(R.id.name);
        // The icon fades in over 300 ms and is scaled to fit inside iconWidth by iconHeight
        // without cropping.
        Picasso.with(this.activity).load(menu.getIconRes()).fade(300L).resize(this.iconWidth, this.iconHeight).centerInside().into(icon);
        name.setText(menu.getName());
        if (!menu.isEnabled()) {
            // MULTIPLY with dark gray dims the icon's colors rather than replacing them.
            icon.setColorFilter(Color.DKGRAY, PorterDuff.Mode.MULTIPLY);
        }
        return view;
    }
}
