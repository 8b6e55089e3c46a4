/*
 * Exposes one custom permission name as a nested string constant.
 */
package jp.dorravan.agepan_new2;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "jp.dorravan.agepan_new2.permission.C2D_MESSAGE";
	}
}
