/*
 * Provides a map draw listener whose onMapDraw callback leaves the canvas untouched.
 */
package kr.co.belteza.SmartTopoRTK.Modules;

import android.graphics.Canvas;

import mapwork.swift.controls.mapcontrol.OnDrawListener;

public class MapControlDrawListener extends OnDrawListener {
    private boolean isStakeOutMode = false;
    private boolean isLocationCenter = false;

    @Override
    public void onMapDraw(Canvas canvas) {
    }

}
