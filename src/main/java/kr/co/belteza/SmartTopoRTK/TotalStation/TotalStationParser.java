/*
 * Turns raw text lines from a total station into packed integers, and turns those integers back
 * into degree, minute and second text or numbers. ParseReceiveData, ParseReceiveDataSokkia,
 * ParseReceiveDataPentax and ParseReceiveDataTopcon each take one line and a parse code. They cut
 * substrings at fixed positions, mostly after a tag or a split, and return a distance or angle as
 * a plain integer of digits. The getAngleValue variants and getDegree/getMinute/getSecond then
 * split such integers by digit position, with a variant per layout because the formats put
 * different digit counts after the degrees. Every member is static and keeps no state, so calls
 * need no order.
 */
package kr.co.belteza.SmartTopoRTK.TotalStation;

import android.util.Log;

public class TotalStationParser {
	/**
	 * Parse codes passed to the ParseReceive methods; in this class they are only compared for
	 * equality, so the numbers matter only for being distinct.
	 */
	public static final int SD_PARSE = 0;
	public static final int HD_PARSE = 1;
	public static final int VD_PARSE = 2;
	public static final int HA_PARSE = 100;
	public static final int VA_PARSE = 101;
    /**
     * Only ParseReceiveDataPentax handles this code; the other three parsers return 0 for it.
     */
    public static final int PSM_PARSE = 10;
	

	// 수신된 문자열로부터 파싱하여 거리 및 각도 리턴
	public static int ParseReceiveData(String data, int parseCode) {
		String	result = data.trim();
		int    	distance = -1;
		int    	angle = -1;

		try {
			switch (parseCode) {
			case SD_PARSE:
				// For a line containing "SD:000123456", the text after the tag starts with
				// "000123456", which parses to 123456.
				distance = Integer.parseInt(result.split("SD:")[1].substring(0, 9));
				return distance;

			case HD_PARSE:
				distance = Integer.parseInt(result.split("HD:")[1].substring(0, 9));
				return distance;

			case VD_PARSE:
				distance = Integer.parseInt(result.split("VD:")[1].substring(0, 9));
				return distance;

			case HA_PARSE:
				// Tries "HA#", then "HA:", then the "VA#" field; any exception in one attempt,
				// including a missing tag, moves to the next, and only the last attempt's
				// exception escapes.
				try {
					angle = Integer.parseInt(result.split("HA#")[1].substring(1, 9));
				} catch (Exception e) {
					try {
						angle = Integer.parseInt(result.split("HA:")[1].substring(1, 9));
					} catch (Exception e1) {
						angle = Integer.parseInt(result.split("VA#")[1].substring(1, 9));
					}
				}
				return angle;
			case VA_PARSE:
				// Same fallback idea with two tags; an exception from the "VA:" attempt is not
				// caught inside this case.
				try {
					angle = Integer.parseInt(result.split("VA#")[1].substring(1, 9));
				} catch (Exception e) {
					angle = Integer.parseInt(result.split("VA:")[1].substring(1, 9));
				}
				return angle;
			default:
				break;
			}

			// Reached only for an unknown parseCode, because every handled case returns.
			return 0;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Chooses a layout by the length of the first space-separated token (21, 14 or 7) and reads
	 * distance and angle fields as 7-character slices of that token or of later tokens. For angles
	 * a "0" is appended before parsing, so a parsed value is ten times the field: "1234567"
	 * becomes 12345670. Any other token length gives 0, as does any parse code other than SD, HA
	 * or VA. Parse errors outside the HA try block propagate to the caller.
	 */
	public static int ParseReceiveDataSokkia(String data, int parseCode) {
		int angle = 0;
		int distance = 0;
		String subData = null;
		String subDataH = null;
		String subDataV = null;
		String subDataD = null;
		String[] result = data.trim().split(" ");

		// 21-character token: distance is characters 0–7, the vertical angle 7–14 and the
		// horizontal angle 14–21.
		if (result[0].length() == 21) {

			if (parseCode == SD_PARSE) {		// 거리
				subDataD = result[0].substring(0, 7);
				subDataD = subDataD.trim();
				distance = Integer.parseInt(subDataD);

			} else if (parseCode == HA_PARSE) {	// 수평각
				subDataH = result[0].substring(14, result[0].length());
				if (subDataH.contains(" ")) {
					subDataH = subDataH.split(" ")[0];
				}
				subDataH.trim();
				subData = subDataH + "0";
				try {
					angle = Integer.parseInt(subData);

				} catch (Exception e) {
					String[] subResult = subData.split(" ");
					if(subResult.length == 2){
						if(subResult[0].equals(" ") || subResult[0].endsWith("")){
							angle = Integer.parseInt(subResult[1]);
						} else {
							angle = Integer.parseInt(subResult[0]);
						}
					}
				}

			} else if (parseCode == VA_PARSE) {	//고저각
				subDataV = result[0].substring(7, 14);
				subDataV.trim();
				subData = subDataV + "0";
				angle = Integer.parseInt(subData);
			}

		} else if(result[0].length() == 14) {

			if (parseCode == SD_PARSE) {		// 거리
				subDataD = result[0].substring(0, 7);
				subDataD = subDataD.trim();
				distance = Integer.parseInt(subDataD);

			} else if (parseCode == HA_PARSE) {	// 수평각
				subDataH = result[1].substring(0, 7);
				if (subDataH.contains(" ")) {
					subDataH = subDataH.split(" ")[0];
				}
				subDataH.trim();
				subData = subDataH + "0";
				try {
					angle = Integer.parseInt(subData);
				} catch (Exception e) {
					String[] subResult = subData.split(" ");
					if(subResult.length == 2){
						if(subResult[0].equals(" ") || subResult[0].endsWith("")){
							angle = Integer.parseInt(subResult[1]);
						} else {
							angle = Integer.parseInt(subResult[0]);
						}
					}
				}

			} else if (parseCode == VA_PARSE) {	//고저각
				subDataV = result[0].substring(7, 14);
				subDataV.trim();
				subData = subDataV + "0";
				angle = Integer.parseInt(subData);
			}

		} else if(result[0].length() == 7) {
			if (parseCode == SD_PARSE) {		// 거리
				subDataD = result[0].substring(0, 7);
				subDataD = subDataD.trim();
				distance = Integer.parseInt(subDataD);

			} else if (parseCode == HA_PARSE) {	// 수평각
				subDataH = result[1].substring(0, 7);
				if (subDataH.contains(" ")) {
					subDataH = subDataH.split(" ")[0];
				}
				subDataH.trim();
				subData = subDataH + "0";
				try {
					angle = Integer.parseInt(subData);
				} catch (Exception e) {
					String[] subResult = subData.split(" ");
					if(subResult.length == 2){
						if(subResult[0].equals(" ") || subResult[0].endsWith("")){
							angle = Integer.parseInt(subResult[1]);
						} else {
							angle = Integer.parseInt(subResult[0]);
						}
					}
				}

			} else if (parseCode == VA_PARSE) {	//고저각
				subDataV = result[2].substring(0, 7);
				subDataV.trim();
				subData = subDataV + "0";
				angle = Integer.parseInt(subData);
			}
		}

		// Only the requested value is returned; distance and angle are never both filled in one
		// call.
		if(parseCode == SD_PARSE){
			return distance;
		} else if(parseCode == HA_PARSE || parseCode == VA_PARSE){
			return angle;
		}
		return 0;
	}

	/**
	 * When the first token is seven characters, parses every space-separated token in order into a
	 * three-slot array. Fewer than three tokens leave the missing slots at -1. A fourth token, or
	 * an empty token from two spaces in a row, throws; the exception is logged and all three slots
	 * become -1.
	 */
	public static int[] ParseReceiveDataSokkiaForTracking(String data) {
		String[] result = data.trim().split(" ");
		int[] angle = {-1, -1, -1};

		try{
			if(result[0].trim().length() == 7){
				for(int i=0; i<result.length; i++){
					angle[i] = Integer.parseInt(result[i]);
				}
			}else{
				angle[0] = -1;
				angle[1] = -1;
				angle[2] = -1;
			}
		} catch(Exception e){
			Log.i("SOKKIATRACKING", e.toString());
			angle[0] = -1;
			angle[1] = -1;
			angle[2] = -1;
		}

		return angle;
	}

	/**
	 * Finds a tag (SLM, HHD, VVD, HOM or PSM) and glues fixed slices after it into one digit
	 * string, skipping the separator characters between them. If the tag is absent the string
	 * stays empty and Integer.parseInt throws a NumberFormatException that is not caught here.
	 * Codes it does not handle return 0.
	 */
	public static int ParseReceiveDataPentax(String data, int parseCode) {
		String result = data.trim();
		int angle = 0;
		String strdeg = "", strmin = "", strsec = "";
		String distance = "";

		// 받은 데이터로 부터 파싱하여 거리 및 각도 리턴
		if (parseCode == SD_PARSE) {
			// The tag followed by a space is tested first: splitting on the bare tag would leave
			// that space at index 0 and shift every slice by one.
			if (result.contains("SLM ")) {
				// Either branch keeps three decimal places: "1234.567" has no '.' in characters
				// 5–8 and gives 1234567, while "12345.67" does and gives "12345" + "67" + "0" =
				// 12345670.
				if (!result.split("SLM ")[1].substring(5, 8).contains(".")) {
					distance = result.split("SLM ")[1].substring(0, 4);
					distance += result.split("SLM ")[1].substring(5, 8);
				} else {
					distance = result.split("SLM ")[1].substring(0, 5);
					distance += result.split("SLM ")[1].substring(6, 8) + "0";
				}
			} else if (result.contains("SLM")) {
				if (!result.split("SLM")[1].substring(5, 8).contains(".")) {
					distance = result.split("SLM")[1].substring(0, 4);
					distance += result.split("SLM")[1].substring(5, 8);
				} else {
					distance = result.split("SLM")[1].substring(0, 5);
					distance += result.split("SLM")[1].substring(6, 8) + "0";
				}
			}

			distance = distance.trim();
			angle = Integer.parseInt(distance);
		}

		else if (parseCode == HA_PARSE) {
			if (result.contains("HHD +")) {
				// Skips one character, takes four for degrees, then minutes at 6–8 and seconds at
				// 9–11, dropping the single separators between them.
				strdeg = result.split("HHD +")[1].substring(1, 5);
				strmin = result.split("HHD +")[1].substring(6, 8);
				strsec = result.split("HHD +")[1].substring(9, 11);
			} else if (result.contains("HHD+")) {
				strdeg = result.split("HHD+")[1].substring(1, 5);
				strmin = result.split("HHD+")[1].substring(6, 8);
				strsec = result.split("HHD+")[1].substring(9, 11);
			}

			// After a trailing "0", text like "X0123 45 12" becomes "012345120", which parses to
			// 12345120; this matches the end-counted layout getAngleValuePentax reads back as
			// 123°45'12".
			strdeg = strdeg + strmin + strsec + "0";
			angle = Integer.parseInt(strdeg.trim());
		}

		else if (parseCode == VA_PARSE) {
			if (result.contains("VVD +")) {
				strdeg = result.split("VVD +")[1].substring(1, 5);
				strmin = result.split("VVD +")[1].substring(6, 8);
				strsec = result.split("VVD +")[1].substring(9, 11);
			} else if (result.contains("VVD+")) {
				strdeg = result.split("VVD+")[1].substring(1, 5);
				strmin = result.split("VVD+")[1].substring(6, 8);
				strsec = result.split("VVD+")[1].substring(9, 11);
			}

			strdeg = strdeg + strmin + strsec + "0";
			angle = Integer.parseInt(strdeg.trim());
		}

		else if (parseCode == HD_PARSE) {
			// Same slicing as the first SLM branch, with no '.' check: four characters, skip one,
			// then three.
			if (result.contains("HOM ")) {
				strdeg = result.split("HOM ")[1].substring(0, 4);
				strdeg += result.split("HOM ")[1].substring(5, 8);
			} else if (result.contains("HOM")) {
				strdeg = result.split("HOM")[1].substring(0, 4);
				strdeg += result.split("HOM")[1].substring(5, 8);
			}

			strdeg = strdeg.trim();
			angle = Integer.parseInt(strdeg.trim());
		}
		else if (parseCode == PSM_PARSE) {
            if (result.contains("PSM ")) {
                // Takes three characters; a '+' among them keeps only the last two, so "+30" gives
                // 30, while "-30" parses as -30.
                strdeg = result.split("PSM ")[1].substring(0, 3);

            } else if (result.contains("PSM")) {
                strdeg = result.split("PSM")[1].substring(0, 3);
            }

            if(strdeg.contains("+")){
                strdeg = strdeg.substring(1,3);
            }

            strdeg = strdeg.trim();
            angle = Integer.parseInt(strdeg.trim());
        }

		return angle;
	}

	/**
	 * Splits on every '+' and reads fixed slices: distance from piece 1 characters 0–8, vertical
	 * angle from piece 1 characters 10–18, and horizontal angle from piece 2 characters 0–8. Each
	 * slice is rebuilt from adjoining sub-slices, so it equals the continuous range. HD and PSM
	 * codes return 0; a missing piece or short piece throws to the caller.
	 */
	public static int ParseReceiveDataTopcon(String data, int parseCode) {
		String result = data.trim();
		int angle = 0;
		String strdeg = "", strmin = "", strsec = "";

		// 받은 데이터로 부터 파싱하여 거리 및 각도 리턴
		String[] s = result.split("\\+");
		if (parseCode == SD_PARSE) {
			strdeg = s[1].substring(0, 5);
			strdeg += s[1].substring(5, 8);
			strdeg = strdeg.trim();
		} else if (parseCode == HA_PARSE) {
			strdeg = s[2].substring(0, 3);
			strdeg += s[2].substring(3, 5);
			strdeg += s[2].substring(5, 8);
			strdeg = strdeg.trim();
		} else if (parseCode == VA_PARSE) {
			strdeg = s[1].substring(10, 13);
			strdeg += s[1].substring(13, 15);
			strdeg += s[1].substring(15, 18);
			strdeg = strdeg.trim();
		}

		if (parseCode == SD_PARSE || parseCode == HA_PARSE || parseCode == VA_PARSE) {
			angle = Integer.parseInt(strdeg.trim());
		}

		return angle;
	}

	/**
	 * Zero-pads to eight digits and reads degrees from digits 0–2, minutes from 3–4 and seconds
	 * from 5–6, ignoring the eighth digit. The %03d padding is undone by the parse, so 1234560
	 * ("01234560") prints as "12" + deg + " 34" + min + " 56" + sec + " ". Any exception returns
	 * "00000000".
	 */
	public static String getAngleValue(int angleValue, String deg, String min, String sec) {
	    String angleText = "00000000";
        try {
            String angleTextPlus = String.format("%08d", angleValue);
            int angleDegree = 0;
            int angleMinute = 0;
            int angleSecond = 0;

            angleDegree = Integer.parseInt(angleTextPlus.substring(0, 3));
            angleMinute = Integer.parseInt(angleTextPlus.substring(3, 5));
            angleSecond = Integer.parseInt(angleTextPlus.substring(5, 7));

            angleText = String.valueOf(Integer.parseInt(String.format("%03d", angleDegree))) + deg + " " + String.format("%02d", angleMinute) + min + " " + String.format("%02d", angleSecond) + sec + " ";
        } catch(Exception e) {
            angleText = "00000000";
        }
        return angleText;
    }

    /**
     * Counts from the end instead: the last digit is dropped, and the seconds and minutes are the
     * two-digit pairs before it. Degrees are all the leading digits, so values wider than eight
     * digits keep them in degrees. 12345120 gives "123" + deg + "45" + min + "12" + sec, with no
     * spaces.
     */
    public static String getAngleValuePentax(int angleValue, String deg, String min, String sec) {
        String angleText = "00000000";
        try {
            String angleTextPlus = String.format("%08d", angleValue);
            int angleDegree = 0;
            int angleMinute = 0;
            int angleSecond = 0;

            angleDegree = Integer.parseInt(angleTextPlus.substring(0, angleTextPlus.length()-5));
            angleMinute = Integer.parseInt(angleTextPlus.substring(angleTextPlus.length()-5, angleTextPlus.length()-3));
            angleSecond = Integer.parseInt(angleTextPlus.substring(angleTextPlus.length()-3, angleTextPlus.length()-1));

            angleText = String.valueOf(Integer.parseInt(String.format("%03d", angleDegree))) + deg + String.format("%02d", angleMinute) + min + String.format("%02d", angleSecond) + sec;
        } catch(Exception e) {
            angleText = "00000000";
        }
        return angleText;
    }

    /**
     * Counts from the end with no dropped digit: seconds are the last two digits, minutes the two
     * before and degrees the rest, so 1234512 ("01234512") gives "123" + deg + "45" + min + "12" +
     * sec.
     */
    public static String getAngleValueSokkia(int angleValue, String deg, String min, String sec) {
        String angleText = "00000000";
        try {
            String angleTextPlus = String.format("%08d", angleValue);
            int angleDegree = 0;
            int angleMinute = 0;
            int angleSecond = 0;

            angleDegree = Integer.parseInt(angleTextPlus.substring(0, angleTextPlus.length()-4));
            angleMinute = Integer.parseInt(angleTextPlus.substring(angleTextPlus.length()-4, angleTextPlus.length()-2));
            angleSecond = Integer.parseInt(angleTextPlus.substring(angleTextPlus.length()-2, angleTextPlus.length()));

            angleText = String.valueOf(Integer.parseInt(String.format("%03d", (int)angleDegree))) + deg + String.format("%02d", (int)angleMinute) + min + String.format("%02d", (int)angleSecond) + sec;
        } catch(Exception e) {
            angleText = "00000000";
        }
        return angleText;
    }

    /**
     * Same digit split as getAngleValuePentax, returned as numbers. If an exception occurs, the
     * fields already filled keep their values and the rest stay 0.
     */
    public static double[] getAngleValuePentaxToDMSArray(int angleValue) {
        double[] angleArray = {0, 0, 0};

        try {
            String angleTextPlus = String.format("%08d", angleValue);

            angleArray[0] = Integer.parseInt(angleTextPlus.substring(0, angleTextPlus.length()-5));
            angleArray[1] = Integer.parseInt(angleTextPlus.substring(angleTextPlus.length()-5, angleTextPlus.length()-3));
            angleArray[2] = Integer.parseInt(angleTextPlus.substring(angleTextPlus.length()-3, angleTextPlus.length()-1));
        } catch(Exception e) {
        }
        return angleArray;
    }

    /**
     * Decides the degree width from the decimal length: eight digits means three degree digits,
     * seven means two, and any other length means one, so 12345120 gives 123 and 1234512 gives 12.
     * Any exception, such as from a leading '-', gives -1.
     */
    public static int getDegree(int angle) {
        int deg = -1;

        try {
            String strAngle = String.valueOf(angle);
            if(strAngle.length() == 8) {
                deg = Integer.parseInt(strAngle.substring(0, 3));
            } else if(strAngle.length() == 7) {
                deg = Integer.parseInt(strAngle.substring(0, 2));
            } else {
                deg = Integer.parseInt(strAngle.substring(0, 1));
            }
        } catch(Exception e) {
            deg = -1;
        }

        return deg;
    }

    /**
     * Same length rules as the int version, applied to the string as given; a null string or a
     * non-numeric slice gives -1.
     */
    public static int getDegree(String angle) {
        int deg = -1;

        try {
            if(angle.length() == 8) {
                deg = Integer.parseInt(angle.substring(0, 3));
            } else if(angle.length() == 7) {
                deg = Integer.parseInt(angle.substring(0, 2));
            } else {
                deg = Integer.parseInt(angle.substring(0, 1));
            }
        } catch(Exception e) {
            deg = -1;
        }

        return deg;
    }

    /**
     * Layout with no extra trailing digit: seven digits means three degree digits, six means two,
     * so 1234512 gives 123.
     */
    public static int getDegreeSokkia(int angle) {
        int deg = -1;

        try {
            String strAngle = String.valueOf(angle);
            if(strAngle.length() == 7) {
                deg = Integer.parseInt(strAngle.substring(0, 3));
            } else if(strAngle.length() == 6) {
                deg = Integer.parseInt(strAngle.substring(0, 2));
            } else {
                deg = Integer.parseInt(strAngle.substring(0, 1));
            }
        } catch(Exception e) {
            deg = -1;
        }

        return deg;
    }

    /**
     * Takes the two digits after the degree digits, using the same length rules as getDegree(int):
     * 12345120 gives 45.
     */
    public static int getMinute(int angle) {
        int minute = -1;

        try {
            String strAngle = String.valueOf(angle);
            if(strAngle.length() == 8) {
                minute = Integer.parseInt(strAngle.substring(3, 5));
            } else if(strAngle.length() == 7) {
                minute = Integer.parseInt(strAngle.substring(2, 4));
            } else {
                minute = Integer.parseInt(strAngle.substring(1, 3));
            }
        } catch(Exception e) {
            minute = -1;
        }

        return minute;
    }

    /**
     * String form of getMinute with the same positions; failures give -1.
     */
    public static int getMinute(String angle) {
        int minute = -1;

        try {
            if(angle.length() == 8) {
                minute = Integer.parseInt(angle.substring(3, 5));
            } else if(angle.length() == 7) {
                minute = Integer.parseInt(angle.substring(2, 4));
            } else {
                minute = Integer.parseInt(angle.substring(1, 3));
            }
        } catch(Exception e) {
            minute = -1;
        }

        return minute;
    }

    /**
     * Two digits after the degrees for the Sokkia layout: 1234512 gives 45.
     */
    public static int getMinuteSokkia(int angle) {
        int minute = -1;

        try {
            String strAngle = String.valueOf(angle);
            if(strAngle.length() == 7) {
                minute = Integer.parseInt(strAngle.substring(3, 5));
            } else if(strAngle.length() == 6) {
                minute = Integer.parseInt(strAngle.substring(2, 4));
            } else {
                minute = Integer.parseInt(strAngle.substring(1, 3));
            }
        } catch(Exception e) {
            minute = -1;
        }

        return minute;
    }

    /**
     * Takes the three digits after the minutes, so the trailing digit is included: 12345120 gives
     * 120, ten times the seconds.
     */
    public static int getSecond(int angle) {
        int second = -1;

        try {
            String strAngle = String.valueOf(angle);
            if(strAngle.length() == 8) {
                second = Integer.parseInt(strAngle.substring(5, 8));
            } else if(strAngle.length() == 7) {
                second = Integer.parseInt(strAngle.substring(4, 7));
            } else {
                second = Integer.parseInt(strAngle.substring(3, 6));
            }
        } catch(Exception e) {
            second = -1;
        }

        return second;
    }

    /**
     * String form of getSecond with the same positions; failures give -1.
     */
    public static int getSecond(String angle) {
        int second = -1;

        try {
            if(angle.length() == 8) {
                second = Integer.parseInt(angle.substring(5, 8));
            } else if(angle.length() == 7) {
                second = Integer.parseInt(angle.substring(4, 7));
            } else {
                second = Integer.parseInt(angle.substring(3, 6));
            }
        } catch(Exception e) {
            second = -1;
        }

        return second;
    }

    /**
     * Last two digits for seven- or six-digit values: 1234512 gives 12. Shorter values read
     * characters 3–5 and give -1 if those are out of range.
     */
    public static int getSecondSokkia(int angle) {
        int second = -1;

        try {
            String strAngle = String.valueOf(angle);
            if(strAngle.length() == 7) {
                second = Integer.parseInt(strAngle.substring(5, 7));
            } else if(strAngle.length() == 6) {
                second = Integer.parseInt(strAngle.substring(4, 6));
            } else {
                second = Integer.parseInt(strAngle.substring(3, 5));
            }
        } catch(Exception e) {
            second = -1;
        }

        return second;
    }

}
