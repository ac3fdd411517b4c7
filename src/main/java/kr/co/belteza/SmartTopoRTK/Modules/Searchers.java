package kr.co.belteza.SmartTopoRTK.Modules;

/**
 * Name search that also accepts Hangul initial consonants: the query "ㅎㄱ" finds "한글".
 */
public class Searchers {
	private static final char HANGUL_BEGIN = 0xAC00; // '가'
	private static final char HANGUL_END = 0xD7A3;   // '힣'
	// Initial consonants in syllable order, as compatibility jamo.
	private static final char[] CHOSUNG = { 'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ',
			'ㅆ', 'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ' };

	private static boolean isChosung(char c) {
		for (char ch : CHOSUNG) {
			if (ch == c)
				return true;
		}
		return false;
	}

	private static char getChosung(char syllable) {
		// Each initial consonant spans 21 × 28 = 588 syllables: '나' is 0xB098, (0xB098 − 0xAC00) /
		// 588 = 2, 'ㄴ'.
		return CHOSUNG[(syllable - HANGUL_BEGIN) / (21 * 28)];
	}

	/**
	 * True when search occurs in value. A search character that is a lone initial consonant
	 * matches any syllable that starts with it; every other character must be equal.
	 */
	public static boolean matchString(String value, String search) {
		// An empty search matches every value.
		int seof = value.length() - search.length();
		int slen = search.length();
		if (seof < 0)
			return false;
		for (int i = 0; i <= seof; i++) {
			int t = 0;
			while (t < slen) {
				char s = search.charAt(t);
				char v = value.charAt(i + t);
				// Only a consonant in search is widened; a lone consonant in value matches only
				// itself.
				if (isChosung(s) && v >= HANGUL_BEGIN && v <= HANGUL_END) {
					if (getChosung(v) != s)
						break;
				} else if (v != s) {
					break;
				}
				t++;
			}
			if (t == slen)
				return true;
		}
		return false;
	}
}
