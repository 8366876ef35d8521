/*
 * Shows a list of ads as an endlessly scrolling ViewPager with a row of indicator dots, and
 * advances it on a timer. setAdData stores the list; initState creates the image cache and page
 * lists; initViews inflates the layout, builds one ImageView and one dot per ad, and attaches
 * BannerPagerAdapter and PageChangeListener. startAutoPlay then runs AutoPlayTask every 4 seconds
 * on a scheduler thread. That task bumps currentItem and posts to AutoPlayHandler, which moves the
 * pager on the UI thread, while PageChangeListener adjusts currentItem, lastItem and isDragging
 * during swipes.
 */
package com.lanrirex.cip.homepager.advertisement.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.lanrirex.cip.R;
import com.lanrirex.cip.entity.StringValue;
import com.lanrirex.cip.homepager.advertisement.a.ImageCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 广告位的自定义的ViewPager
 */
public class AdBannerView extends FrameLayout {

	// 网络图片缓存工具类
	ImageCache imageLoader;

	ViewPager viewPager;

	private Context context;

	/**
	 * Virtual pager position, which the adapter maps onto pageViews by modulo. Starting at 100
	 * leaves pages to swipe back into, and with 3 ads 100 % 3 = 1, so the second ad shows first.
	 */
	int currentItem = 100; // 当前图片的索引号
	/**
	 * One ImageView per ad, in list order; the adapter reuses these same instances for every
	 * virtual position.
	 */
	List pageViews;

	int lastItem = 0;

	// 滚动条的相关
	List indicatorViews; // 滚动条小点的引用
	private LinearLayout indicatorContainer;

	/**
	 * 广告位的数据
	 */
	private List ads;

	// 定时轮播图片,需要和View Pager一起使用
	private ScheduledExecutorService scheduler;

	boolean isSettled;

	boolean isDragging;
	private Handler eventHandler;

	/**
	 * Built with the no-argument Handler constructor, so it posts to the thread that creates the
	 * view; AutoPlayTask uses it to get from the scheduler thread back to the UI thread.
	 */
	Handler autoPlayHandler = new AutoPlayHandler(this);

	public AdBannerView(Context context) {
		this(context, null);
	}

	public AdBannerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AdBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * 開始滾動廣告位
	 */
	final void startAutoPlay() {
			// Shutting the old executor down cancels its periodic task, so repeated starts leave
			// only one timer running.
			if (scheduler != null)
				scheduler.shutdown();
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new AutoPlayTask(
					AdBannerView.this), 1, 4, TimeUnit.SECONDS);
	}

	/*
	 * 初始化数据
	 */
	private void initViews(final Context context) {
		// With no ads nothing is inflated, and viewPager stays null.
		if (this.ads == null || this.ads.size() == 0)
			return;
		View view = LayoutInflater.from(context).inflate(
				R.layout.homepage_ad_layout, this, true);

		indicatorContainer = (LinearLayout) view
				.findViewById(R.id.homepage_ad_indicator_container);
		indicatorContainer.removeAllViews();
		// 创建图片和小点
		for (int i = 0; i < ads.size(); i++) {
			ImageView imageView = new ImageView(context);
			// The tag carries the ad's value, which BannerPagerAdapter reads back as the image
			// URL.
			imageView
					.setTag(((StringValue) ads.get(i)).getValue());

			if (i == 0)// 第一张图片设置背景
				imageView.setBackgroundResource(R.drawable.ad_point);
			// 设定图片的填充方式
			imageView.setScaleType(ScaleType.FIT_XY);
			pageViews.add(imageView);

			imageView = new ImageView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = 4;
			layoutParams.rightMargin = 4;
			indicatorContainer.addView(imageView, layoutParams);
			indicatorViews.add(imageView);
		}

		viewPager = (ViewPager) findViewById(R.id.homepage_ad_viewpager);
		viewPager.setFocusable(true);

		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		viewPager.setAdapter(new BannerPagerAdapter(this));

		viewPager.setCurrentItem(currentItem);
		// 创建固定速度的Scroller（未设置给ViewPager）
		FixedSpeedScroller scroller = new FixedSpeedScroller(context);
	}

	/*
	 * 停止自动滚动
	 */
	final void stopAutoPlay() {
		scheduler.shutdown();
	}

	private void initState() {
		// 初始化图片加载类
		imageLoader = new ImageCache(context);

		pageViews = new ArrayList();
		indicatorViews = new ArrayList();

		initViews(context);
	}

	/**
	 * Must be called before the banner shows anything. Each call rebuilds the page lists and
	 * replaces the scheduler.
	 */
	public void setAdData(Handler eventHandler, List ads) {
		this.eventHandler = eventHandler;
		this.ads = ads;

		initState();
		startAutoPlay();
	}
	
	/**
	 * The scheduler holds this view; it stops when the banner leaves the window and starts again
	 * when it comes back.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Before setAdData the scheduler is null, so attaching alone never starts the timer.
		if (scheduler != null && scheduler.isShutdown())
			startAutoPlay();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scheduler != null)
			stopAutoPlay();
	}

	private int clickFlag=0;

	public int getClickFlag() {
		return clickFlag;
	}

	public void setClickFlag(int clickFlag) {
		this.clickFlag = clickFlag;
	}
	
}
