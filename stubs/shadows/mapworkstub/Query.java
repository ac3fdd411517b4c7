/*
 * Stand-in for the attribute filter of the map engine (QueryFilter.analyze in the native
 * libSwiftJni, absent): parses the filters the app writes, `Field = 'literal'` (a number may stand
 * unquoted, '' is a quote), joined by AND / OR (AND binds first); field names match regardless of
 * case. Used only under Robolectric, by the shadows in this package.
 */
package mapworkstub;

import java.util.ArrayList;
import java.util.List;

final class Query {
	/** Terms of each OR branch; a record matches when every term of some branch matches. */
	final List<List<String[]>> any = new ArrayList<>();

	static Query parse(String sql) {
		if (sql == null)
			return null;
		Query q = new Query();
		List<String[]> all = new ArrayList<>();
		q.any.add(all);
		int i = 0, n = sql.length();
		while (true) {
			i = skip(sql, i);
			int s = i;
			while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || sql.charAt(i) == '_'))
				i++;
			if (i == s)
				return null;
			String field = sql.substring(s, i);
			i = skip(sql, i);
			if (i >= n || sql.charAt(i) != '=')
				return null;
			i = skip(sql, i + 1);
			StringBuilder lit = new StringBuilder();
			if (i < n && sql.charAt(i) == '\'') {
				for (i++;; i++) {
					if (i >= n)
						return null;
					if (sql.charAt(i) == '\'') {
						if (i + 1 < n && sql.charAt(i + 1) == '\'')
							i++;
						else
							break;
					}
					lit.append(sql.charAt(i));
				}
				i++;
			} else {
				while (i < n && (Character.isLetterOrDigit(sql.charAt(i)) || ".+-_".indexOf(sql.charAt(i)) >= 0))
					lit.append(sql.charAt(i++));
				if (lit.length() == 0)
					return null;
			}
			all.add(new String[] { field, lit.toString() });
			i = skip(sql, i);
			if (i >= n)
				return q;
			String word = sql.substring(i, Math.min(n, i + 4)).toUpperCase();
			if (word.startsWith("AND") && word.length() > 3 && Character.isWhitespace(word.charAt(3)))
				i += 3;
			else if (word.startsWith("OR") && word.length() > 2 && Character.isWhitespace(word.charAt(2))) {
				i += 2;
				all = new ArrayList<>();
				q.any.add(all);
			} else
				return null;
		}
	}

	private static int skip(String s, int i) {
		while (i < s.length() && Character.isWhitespace(s.charAt(i)))
			i++;
		return i;
	}

	boolean matches(ShapeData d, String[] row) {
		for (List<String[]> all : any) {
			boolean ok = true;
			for (String[] t : all) {
				int f = d.fieldIndex(t[0]);
				String v = f < 0 || f >= row.length || row[f] == null ? "" : row[f];
				ok &= f >= 0 && (v.equals(t[1]) || (d.data.fields.get(f).type != 'C' && numEq(v, t[1])));
			}
			if (ok)
				return true;
		}
		return false;
	}

	private static boolean numEq(String a, String b) {
		try {
			return Double.parseDouble(a.trim()) == Double.parseDouble(b.trim());
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
