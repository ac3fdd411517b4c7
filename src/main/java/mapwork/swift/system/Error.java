package mapwork.swift.system;

public class Error {
	
	public enum Result{Succuss,NotSupport,DataError,ParamMissing};
	
	/**
	 * Maps native codes 0 to 2; any other code, ParamMissing included, falls back to Succuss.
	 */
	public static Result warpNative(int nativeError){
		Result result = Result.Succuss;
		switch (nativeError) {
		case 0:
			result = Result.Succuss;
			break;
		case 1:
			result = Result.NotSupport;
			break;
		case 2:
			result = Result.DataError;
			break;
		}
		return result;
	}

}
