package br.participa.ui.activity;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import br.participa.R;
import br.participa.model.Evento;
import br.participa.ui.adapter.TabsPagerAdapter;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The tapped event's two tabs, live and mediation. The tabs and the pager follow each other.
 */
@ContentView(R.layout.activity_hub)
public class HubActivity extends DefaultActivity implements ActionBar.TabListener {
	
	@InjectView(R.id.pager)
	private ViewPager viewPager;
	
	// Read by the fragments of both tabs.
	public Evento evento;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		evento = (Evento) getIntent().getSerializableExtra("evento");
		setTitle(evento.title);
		
		viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});
		
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.addTab(actionBar.newTab().setText(R.string.title_aovivo).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(R.string.title_mediacao).setTabListener(this));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.action_menu_geral, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}
	
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
	
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
