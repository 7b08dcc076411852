/*
 * Pages through a fixed list of ready-made views. Each page's key object is the view itself: it is
 * added to the container when the pager asks for that page and removed when the pager drops it,
 * which is why isViewFromObject compares identity.
 */
package net.cybevia.balang.one.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 欢迎页ViewPager的适配器
 */
public class WelcomeViewPageAdapter extends PagerAdapter {

	private List<View> viewPageItems;

	public WelcomeViewPageAdapter(List<View> viewPageItems) {
		this.viewPageItems = viewPageItems;
	}

	@Override
	public int getCount() {
		return viewPageItems.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = viewPageItems.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
