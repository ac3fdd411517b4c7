package com.welvavex.jcontracts.proxy.interfaces;

import com.welvavex.jcontracts.interfaces.LensType;
import com.welvavex.jcontracts.proxy.wrapped.LensTypeProxy;

/**
 * Maps the public lens type to the proxy's lens type.
 */
class LensTypeMap extends MappingTable<LensType, LensTypeProxy> {
	static final LensTypeMap Map = new LensTypeMap();

	@Override
	public void fill() {
		// Only these two lens types get a pair. A lens type added to either enum needs its own
		// line here.
		add(LensType.RectilinearLens, LensTypeProxy.RectilinearLens);
		add(LensType.FThetaLens, LensTypeProxy.FThetaLens);
	}
}
