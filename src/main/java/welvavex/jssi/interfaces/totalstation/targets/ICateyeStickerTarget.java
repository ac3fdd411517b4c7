package welvavex.jssi.interfaces.totalstation.targets;

/** Extends the IPrismWithSizeTarget for Cateye sticker target. */
public interface ICateyeStickerTarget extends IPrismWithSizeTarget {

}
