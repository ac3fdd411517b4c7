package welvavex.jssi.interfaces.totalstation.targets;

/**  Extends the IPrismWithSizeTarget for Reflective foil sticker. */
public interface IReflectiveFoilStickerTarget extends IPrismWithSizeTarget {

}
