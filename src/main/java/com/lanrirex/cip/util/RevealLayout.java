package com.lanrirex.cip.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.lanrirex.cip.R;

/**
 * 类似水波扩散的类，作为 LinearLayout，配合 DelayedClickTask 实现延迟点击
 */
public class RevealLayout extends LinearLayout implements Runnable {

	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int radius = 0;
	/**
	 * Screen position of this layout. It is refreshed on layout and every reveal frame and is
	 * subtracted from the touched view's screen position to get coordinates inside this layout.
	 */
	private int[] screenLocation = new int[2];

	/*
	 * The X and Y coordinates of the touch event
	 */
	private float touchX, touchY;

	/*
	 * The width and height of the touched view
	 */
	private int viewWidth, viewHeight;

	/*
	 * Flag to indicate if we are currently revealing the background
	 */
	private boolean revealing = false;

	/*
	 * Flag set on touch down and cleared when the user releases the touch
	 */
	private boolean released = false;

	/*
	 * The increase rate
	 */
	private int radiusStep;

	/*
	 * The minimum size between the width and height of the touched view
	 */
	private int minSize;

	/*
	 * The max size of the radius
	 */
	private int maxRadius;

	/*
	 * The time between frames of the animation.
	 */
	private int invalidateDelay = 50;

	/*
	 * The delayed task used to launch the click of the view.
	 */
	private DelayedClickTask clickTask = new DelayedClickTask(this);

	/*
	 * The touched view.
	 */
	View touchedView;

	public RevealLayout(Context context) {
		super(context);
		init();
	}

	public RevealLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/*
	 * Return the view under the specified (x, y) coordinates.
	 */
	private View findTouchedView(View v, int x, int y) {
		// The first clickable touchable descendant whose screen rectangle holds the raw point
		// wins.
		for (View view : v.getTouchables()) {
			if (isTouchInside(view, x, y)) {
				return view;
			}
		}
		return null;
	}

	private void init() {
		// A LinearLayout is flagged to skip its own drawing by default.
		this.setWillNotDraw(false);
		paint.setColor(getResources().getColor(R.color.reveal_effect_background_color));
	}

	/*
	 * Start the reveal effect animation on the background
	 */
	private void startReveal(MotionEvent event, View touchView) {
		touchX = event.getX();
		touchY = event.getY();
		viewWidth = touchView.getMeasuredWidth();
		viewHeight = touchView.getMeasuredHeight();
		minSize = Math.min(viewWidth, viewHeight);
		radius = 0;
		revealing = true;
		// released is true while the finger is down; ACTION_UP or ACTION_CANCEL set it false.
		released = true;
		// For an 80 px tall, wider view the step is 10: the radius grows 10 per frame up to 40,
		// then 40 per frame.
		radiusStep = minSize / 8;
		
		int[] touchedViewLocation = new int[2];
		touchView.getLocationOnScreen(touchedViewLocation);
		int viewLocationX = touchedViewLocation[0] - screenLocation[0];
		int touchXInViewViewCoord = (int) touchX - viewLocationX;
		// Larger horizontal distance from the touch to either edge. Width 200 with a touch at x 50
		// gives 150.
		maxRadius = Math.max(touchXInViewViewCoord, viewWidth - touchXInViewViewCoord);
	}

	/*
	 * Return true if the point identified by (x, y) is inside the given view
	 * false otherwise.
	 */
	final boolean isTouchInside(View view, int x, int y) {
		int[] viewLocation = new int[2];
		view.getLocationOnScreen(viewLocation);
		int left = viewLocation[0];
		int top = viewLocation[1];
		int right = left + view.getMeasuredWidth();
		int bottom = top + view.getMeasuredHeight();
		// Coordinates are raw screen pixels, edges are inclusive, and non-clickable views never
		// match.
		return view.isClickable() && y >= top && y <= bottom && x >= left && x <= right;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (revealing && viewWidth > 0 && touchedView != null) {

			if (radius > minSize / 2) {
				radius += radiusStep * 4;
			} else {
				radius += radiusStep;
			}

			getLocationOnScreen(screenLocation);
			
			int[] touchedViewLocation = new int[2];
			touchedView.getLocationOnScreen(touchedViewLocation);
			
			int viewLocationX = touchedViewLocation[0] - screenLocation[0];
			int viewLocationY = touchedViewLocation[1] - screenLocation[1];
			int viewLocationRight = viewLocationX + touchedView.getMeasuredWidth();
			int viewLocationBottom = viewLocationY + touchedView.getMeasuredHeight();

			canvas.save();
			canvas.clipRect(viewLocationX, viewLocationY, viewLocationRight, viewLocationBottom);
			canvas.drawCircle(touchX, touchY, radius, paint);
			canvas.restore();

			// Redraws only the touched view's rectangle every 50 ms until the circle passes
			// maxRadius. After release, one last frame with revealing false erases it. While still
			// held, the full circle stays drawn.
			if (radius <= maxRadius) {
				this.postInvalidateDelayed(invalidateDelay, 
						viewLocationX,
						viewLocationY,
						viewLocationRight,
						viewLocationBottom);
			} else if (!released) {
				revealing = false;
				this.postInvalidateDelayed(invalidateDelay,
						viewLocationX,
						viewLocationY,
						viewLocationRight,
						viewLocationBottom);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Raw coordinates, because hit tests compare against getLocationOnScreen.
		int rawX = (int) event.getRawX();
		int rawY = (int) event.getRawY();

		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			
			View touchView = findTouchedView(this, rawX, rawY);
			// A press that starts on no clickable view must not click the one touched before.
			touchedView = null;
			
			if (touchView != null && touchView.isClickable() && touchView.isEnabled()) {
				touchedView = touchView;
				startReveal(event, touchView);
				this.postInvalidateDelayed(invalidateDelay);
			}
		} else if (action == MotionEvent.ACTION_UP) {
			/*
			 * Here we implement the delays click by using: - a flag that
			 * indicates if the user has released his finger (released) - a
			 * delay before the launch of the click action that give the time to
			 * the background to reveal.
			 */
			
			released = false;
			// ACTION_UP is consumed here: the child gets a cancel in its place, which ends its
			// pressed state and long-press wait without a click. Its click comes only from
			// DelayedClickTask, 40 ms later, so the ripple can grow first. The event is copied,
			// because the framework recycles it once dispatch ends.
			this.postInvalidateDelayed(invalidateDelay);
			clickTask.event = MotionEvent.obtain(event);
			clickTask.event.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(clickTask.event);
			this.postDelayed(clickTask, 40);
			
			return true;
		} else if (action == MotionEvent.ACTION_CANCEL) {
			
			released = false;
			this.postInvalidateDelayed(invalidateDelay);
		}

		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		getLocationOnScreen(screenLocation);
	}

	@Override
	public boolean performClick() {
		// The layout's own click is deferred 400 ms; run() then does the real click.
		postDelayed(this, 400);
		return true;
	}

	@Override
	public void run() {
		super.performClick();
	}
}
