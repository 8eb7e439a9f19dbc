/*
 * Keeps one default instance, registered with l23 when the class loads, and answers v by code with
 * that instance, new rn or qn objects, or a z33 built around it.
 */
package h.h.b.c.f.a;

public final class rn extends l23<rn, qn> implements r33 {
	private static final rn zzi = new rn();
	
	private int zzb;
	private int zzf;
	private hn zze;
	private pn zzg;
	private fn zzh;
	
	static {
		l23.u(rn.class, zzi);
	}
	
	public rn() {
		// Every instance, the shared default included, starts zzf at 1000.
		this.zzf = 1000;
	}
	
	public static rn w() {
		return zzi;
	}
	
	@Override
	public final Object v(int method, Object arg0, Object arg1) {
		switch (method) {
			case 1:
				return Byte.valueOf((byte) 1);
			case 2:
				return null;
			case 3:
				return new z33(zzi, "", new Object[] {"",
													   "",
													   "",
													   wl.a,
													   "",
													   ""});
			case 4:
				return new rn();
			case 5:
				return new qn();
			case 6:
				return zzi;
			default:
				return null;
		}
	}
}
