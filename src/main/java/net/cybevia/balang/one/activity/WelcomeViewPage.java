/*
 * Shows a two-page swipeable welcome guide with a row of indicator dots. Pages are inflated from
 * pageLayoutList and given images from pageLayoutImageList at the same index, so the two arrays
 * must stay the same length. The first page's next image advances one page; the last page's
 * go_to_main image opens BaseActivity and finishes this activity. The dot at currentItemIndex is
 * kept disabled and all others enabled; swipes reach setCurDot through CustomPageChangeListener,
 * and dot taps go through onClick, which moves both the pager and the dot.
 */
package net.cybevia.balang.one.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import cn.jpush.android.api.InstrumentedActivity;

import java.util.ArrayList;
import java.util.List;

import net.cybevia.balang.R;
import net.cybevia.balang.one.adapter.WelcomeViewPageAdapter;

public class WelcomeViewPage extends InstrumentedActivity implements
		View.OnClickListener {
	private ViewPager guideView;
	private int[] pageLayoutList = { R.layout.welcome_view_page_guide,
			R.layout.welcome_view_page_guide};
	/**
	 * Field initializers run top to bottom, so this relies on pageLayoutList being declared above;
	 * with two layouts it is 1.
	 */
	private int lastIndex = pageLayoutList.length - 1;
	private ImageView[] guideDots;
	private int currentItemIndex;
	private List<View> viewPageItems;
	private int[] pageLayoutImageList = { R.drawable.activity_welcome_page_first,
			R.drawable.activity_welcome_page_second };
	private WelcomeViewPageAdapter customAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_welcome_guide);

		viewPageItems = new ArrayList<View>();

		for (int i = 0; i < pageLayoutList.length; i++) {
			View v = LayoutInflater.from(this).inflate(pageLayoutList[i], null);

			ImageView imageView = (ImageView) v.findViewById(R.id.go_to_main);
			ImageView next = (ImageView) v.findViewById(R.id.next);
			
			// With two pages, i=0 gets only the next image and i=1 only go_to_main; a middle page
			// would match neither branch and keep the layout's own visibility.
			if (i == lastIndex) {
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent go_to_main_intent = new Intent(v.getContext(),BaseActivity.class);
						startActivity(go_to_main_intent);
						// Finishing here means back from BaseActivity does not return to the
						// guide.
						finish();
					}
				});
				imageView.setVisibility(View.VISIBLE);
				next.setVisibility(View.GONE);
			} else if (i == 0) {
				imageView.setVisibility(View.GONE);
				next.setVisibility(View.VISIBLE);
				next.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						// guideView is assigned later in onCreate, which completes before any
						// click can be delivered.
						guideView.setCurrentItem(guideView.getCurrentItem()+1,true);
					}
				});
			}
			ImageView imagebutton = (ImageView) v.findViewById(R.id.imagebutton);
			imagebutton.setImageResource(pageLayoutImageList[i]);
			imagebutton.setScaleType(ScaleType.FIT_XY);
			viewPageItems.add(v);
		}
		guideView = (ViewPager) findViewById(R.id.welcomeGuide);
		customAdapter = new WelcomeViewPageAdapter(viewPageItems);
		guideView.setAdapter(customAdapter);
		guideView.setOnPageChangeListener(new CustomPageChangeListener());
		initGuideDots();
	}

	private void initGuideDots() {
		LinearLayout dotsContainer = (LinearLayout) findViewById(R.id.dotsContainer);
		// The first N children of dotsContainer are taken as dots, so the layout needs at least as
		// many ImageView children as there are pages.
		guideDots = new ImageView[pageLayoutList.length];

		for (int i = 0; i < pageLayoutList.length; i++) {
			guideDots[i] = (ImageView) dotsContainer.getChildAt(i);
			guideDots[i].setEnabled(true);
			guideDots[i].setOnClickListener(this);
			// The tag stores the page index that onClick reads back.
			guideDots[i].setTag(i);
		}
		currentItemIndex = 0;
		// The disabled dot marks the current page; page 0 starts selected.
		guideDots[currentItemIndex].setEnabled(false);
	}

	private void setCurView(int position) {
		// Out-of-range positions are ignored rather than passed to the pager.
		if (position < 0 || position >= pageLayoutList.length) {
			return;
		}
		guideView.setCurrentItem(position);
	}

	private void setCurDot(int position) {
		if (position < 0 || position > pageLayoutList.length - 1
				|| currentItemIndex == position) {
			return;
		}

		guideDots[position].setEnabled(false);
		guideDots[currentItemIndex].setEnabled(true);
		currentItemIndex = position;
	}

	private class CustomPageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int state) {
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			System.err.println(positionOffsetPixels);
		}

		public void onPageSelected(int position) {
			// Swipes and programmatic page changes both end up here, keeping the dots in step with
			// the pager.
			setCurDot(position);
		}
	}

	public void onClick(View v) {
		int position = (Integer) v.getTag();
		// If the pager reports this change through onPageSelected, the next setCurDot call returns
		// early because currentItemIndex already matches.
		setCurView(position);
		setCurDot(position);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
