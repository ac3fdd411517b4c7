/*
 * Fits the map to its full extent padded by a tenth on each side, or centers on it at scale 1.0
 * when the extent is a single point, then refreshes.
 */
package mapwork.swift.tools;

import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;

public class FullViewCommand extends BaseCommand {
	public FullViewCommand(){
		
	}
	
	@Override
	public void excute(){
		//设置地图显示范围为FullExtent状态
		Rectangle pFullExt = m_mapcontrol.GetFullExtent();
		double dXMin = pFullExt.GetLeft();
		double dXMax = pFullExt.GetRight();
		double dYMax = pFullExt.GetTop();
		double dYMin = pFullExt.GetBottom();
		// An inverted extent returns early, leaving the map unchanged and unrefreshed.
		if(dXMin > dXMax || dYMin > dYMax )
			return;
		
		//当FullExt是一个点的时候，使用，SetScale()和CenterAt()来更新地图
		if(pFullExt.GetLeft() == pFullExt.GetRight() && pFullExt.GetTop() == pFullExt.GetBottom()){
			Point ptCenter = new Point(pFullExt.GetLeft(),pFullExt.GetTop());
			m_mapcontrol.CenterAt(ptCenter);
			m_mapcontrol.SetScale(1.0);
		}
		else{
			// Pads by a tenth of the size on each side: x from 0 to 100 becomes -10 to 110.
			double dBuffX = (pFullExt.GetRight() - pFullExt.GetLeft())/10;
			double dBuffY = (pFullExt.GetTop() - pFullExt.GetBottom())/10;
			
			pFullExt.SetLeft(pFullExt.GetLeft() - dBuffX);
			pFullExt.SetRight(pFullExt.GetRight() + dBuffX);
			pFullExt.SetTop(pFullExt.GetTop() + dBuffY);
			pFullExt.SetBottom(pFullExt.GetBottom() - dBuffY);
			m_mapcontrol.SetExtent(pFullExt);	
		}
		m_mapcontrol.RefreshMap();
	}
}
