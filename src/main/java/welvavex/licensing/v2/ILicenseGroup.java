package welvavex.licensing.v2;

/**
 * The licenses granted under one license serial number.
 */
public interface ILicenseGroup {
}
