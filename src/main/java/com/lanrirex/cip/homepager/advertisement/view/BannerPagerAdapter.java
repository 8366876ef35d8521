/*
 * Presents the banner's finite page list as an endless pager: getCount reports Integer.MAX_VALUE,
 * and instantiateItem maps each virtual position onto pageViews by modulo, reusing the same
 * ImageView objects. Each page's tag goes to the banner's ImageCache as a URL, and a placeholder
 * shows until ImageViewBitmapListener delivers the bitmap.
 */
package com.lanrirex.cip.homepager.advertisement.view;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.lanrirex.cip.R;

class BannerPagerAdapter extends PagerAdapter {
	final AdBannerView banner;

	int currentPosition = 0;

	@Override
	public void startUpdate(View container) {
	}
	
	@Override
	public int getCount() {
		// 返回最大值来实现无限循环
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// pageViews is non-empty here because the adapter is set only after at least one page is
		// built; with 3 pages, position 101 gives 2.
		position = position % banner.pageViews.size();
		currentPosition = position;

		ImageView imageView = ((ImageView) banner.pageViews.get(position));
		String url = imageView.getTag().toString();

		ImageView pageView = (ImageView) banner.pageViews.get(position);
		pageView.setTag(url);

		// 加载图片，未取到时显示默认图片
		Bitmap bitmap = banner.imageLoader.loadBitmapAsync(url,
				new ImageViewBitmapListener(this, pageView));
		if (bitmap == null) {
			pageView.setImageResource(R.drawable.image_loading);
		} else {
			pageView.setImageBitmap(bitmap);
		}

		// One view serves several virtual positions and may still sit in the pager, so it is
		// removed before addView, which rejects a child that already has a parent.
		if (position >= 0) {
			((ViewPager) container).removeView((View) banner.pageViews
					.get(position % banner.pageViews.size()));
		}
		((ViewPager) container).addView((View) banner.pageViews.get(position));
		
		imageView.setOnClickListener(new BannerClickListener(this));
		return banner.pageViews.get(position);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	BannerPagerAdapter(AdBannerView adBannerView) {
		banner = adBannerView;
	}
}
