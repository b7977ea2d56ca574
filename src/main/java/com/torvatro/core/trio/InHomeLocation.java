package com.torvatro.core.trio;

/** Where the WAN address is for the body: 2762 in its home, 2763 in its region, 2764 blacklisted (booleans). */
public class InHomeLocation extends TrioObject {
}
