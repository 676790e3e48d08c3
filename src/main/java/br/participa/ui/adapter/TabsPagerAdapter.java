/*
 * Supplies the two pages of a fragment pager: index 0 builds a new AoVivoFragment and index 1 a
 * new MediacaoFragment, and getCount fixes the page count at two.
 */
package br.participa.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import br.participa.ui.fragment.AoVivoFragment;
import br.participa.ui.fragment.MediacaoFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {
	 
    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }
 
    @Override
    public Fragment getItem(int index) {
        switch (index) {
        case 0:
            return new AoVivoFragment();
        case 1:
            return new MediacaoFragment();
        }
 
        // Any other index yields null.
        return null;
    }
 
    @Override
    public int getCount() {
        return 2;
    }
 
}
