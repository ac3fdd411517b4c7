/*
 * Maps a time to a float between a start and an end value through an Interpolator, linear when
 * none is given. setRange and setDuration configure it, start stamps the start time and marks it
 * running, and getValue is read per frame. isFinished(drawingTime) reports done after stop() or
 * once the duration has passed.
 */
package com.nhn.android.maps.opt;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class InterpolatedAnimation {

	private long durationMs = 250L;

	private Interpolator interpolator;

	private boolean running;

	private long startTime;
	private float startValue;
	private float endValue;

	public InterpolatedAnimation(Interpolator interpolator, long durationMs) {
		this.interpolator = interpolator;
		if (this.interpolator == null) {
			this.interpolator = new LinearInterpolator();
		}
		this.setDuration(durationMs);
	}

	public void setRange(float start, float end) {
		this.startValue = start;
		this.endValue = end;
	}

	public void setDuration(long durationMs) {
		this.durationMs = durationMs;
	}

	/**
	 * With true the start is stamped from the animation clock used for drawing times; with false
	 * it is zero, so elapsed time is counted from time zero.
	 */
	public void start(boolean sameAsDraw) {
		this.startTime = sameAsDraw ? AnimationUtils.currentAnimationTimeMillis()
				: 0L;
		this.running = true;
	}

	public boolean isFinished() {
		return !this.running;
	}

	public boolean isFinished(long drawingTime) {
		return isFinished() || isDurationElapsed(drawingTime);
	}

	public void stop() {
		this.running = false;
	}

	public boolean isDurationElapsed(long drawingTime) {
		return drawingTime > this.startTime + this.durationMs;
	}

	public float getEndValue() {
		return this.endValue;
	}

	public float getValue(long currentTime) {
		// The elapsed fraction is clamped to 0..1. For example, range 0 to 100 with 250 ms
		// duration and 125 ms elapsed gives 0.5 with a linear interpolator, so 50.
		float normalizedTime = (1.0F * (currentTime - this.startTime) / this.durationMs);
		if (normalizedTime > 1.0F) {
			normalizedTime = 1.0F;
		} else if (normalizedTime < 0.0F) {
			normalizedTime = 0.0F;
		}

		float interpolated = this.interpolator.getInterpolation(normalizedTime);
		return this.startValue + interpolated * (this.endValue - this.startValue);
	}
}
