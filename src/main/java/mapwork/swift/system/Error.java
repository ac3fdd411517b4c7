package mapwork.swift.system;

public class Error {
	
	public enum Result{Succuss,NotSupport,DataError,ParamMissing};
	
	/**
	 * Maps native codes 0 to 3 in the order of Result; any other code falls back to Succuss.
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
		case 3:
			result = Result.ParamMissing;
			break;
		}
		return result;
	}

}
