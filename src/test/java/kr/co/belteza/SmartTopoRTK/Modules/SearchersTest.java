package kr.co.belteza.SmartTopoRTK.Modules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The point-name search of the point and stake-out managers.
 */
public class SearchersTest {

	@Test
	public void plainTextMatchesOnlyTheSameText() {
		assertTrue(Searchers.matchString("P1", "P1"));
		assertFalse(Searchers.matchString("A1", "P1"));
		// A partial plain-text query does not match, though a consonant query can match part of a
		// name, as ㄹ등 does in 가로등.
		assertFalse(Searchers.matchString("P", "P1"));
	}

	@Test
	public void initialConsonantsMatchTheirSyllables() {
		assertTrue(Searchers.matchString("한글", "ㅎㄱ"));
		// Initial consonants and full syllables can be mixed: ㄹ matches 로 and 등 matches 등.
		assertTrue(Searchers.matchString("가로등", "ㄹ등"));
		assertFalse(Searchers.matchString("한글", "ㄱㄱ"));
		// A full syllable in the query must be equal, not just share the initial consonant.
		assertFalse(Searchers.matchString("한글", "하"));
	}
}
