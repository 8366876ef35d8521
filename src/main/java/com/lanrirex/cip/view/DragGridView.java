package com.lanrirex.cip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * A GridView whose items can be dragged: hold an item for the long-press time, move it over
 * another item and let go; the OnChangeListener is told both positions and moves the data. A
 * short tap stays an item click.
 */
public class DragGridView extends GridView {

	public interface OnChangeListener {
		void onChange(int from, int to);
	}

	private OnChangeListener onChangeListener;
	private int downPosition = INVALID_POSITION;
	private float downX, downY;
	private View dragView;
	private final Runnable startDrag = new Runnable() {
		@Override
		public void run() {
			// downPosition is an adapter position; subtracting the first visible one gives the
			// child index. An item scrolled away gives null.
			dragView = getChildAt(downPosition - getFirstVisiblePosition());
			if (dragView == null) {
				return;
			}
			dragView.setAlpha(0.5f);
			// This keeps a scrolling parent from taking the touch during the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			// The grid's own tap and scroll handling stop here; the drag takes the rest of the touch.
			MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, downX, downY, 0);
			DragGridView.super.onTouchEvent(cancel);
			cancel.recycle();
		}
	};

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnChangeListener(OnChangeListener onChangeListener) {
		this.onChangeListener = onChangeListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// A touch outside every item leaves INVALID_POSITION and schedules no drag.
			downPosition = pointToPosition((int) downX, (int) downY);
			if (downPosition != INVALID_POSITION) {
				// The drag begins only if the finger stays down for the long-press timeout.
				postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragView != null) {
				// The item follows the finger's offset from the down point. Returning true skips
				// the grid's own scrolling.
				dragView.setTranslationX(ev.getX() - downX);
				dragView.setTranslationY(ev.getY() - downY);
				return true;
			}
			// Moving past the touch slop before the timeout cancels the drag, so the gesture stays
			// a scroll or tap.
			if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				removeCallbacks(startDrag);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release before the timeout cancels the pending start, leaving a plain item click.
			removeCallbacks(startDrag);
			if (dragView != null) {
				// The item goes back to its own place; only the data move reorders the grid.
				dragView.setAlpha(1f);
				dragView.setTranslationX(0);
				dragView.setTranslationY(0);
				dragView = null;
				int to = pointToPosition((int) ev.getX(), (int) ev.getY());
				// Only a release over a different item moves data. A cancel, a drop outside items,
				// or a drop on itself changes nothing.
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != downPosition
						&& onChangeListener != null) {
					onChangeListener.onChange(downPosition, to);
				}
				// The event is consumed, so a finished drag gives no item click.
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
