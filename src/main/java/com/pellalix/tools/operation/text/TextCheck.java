package com.pellalix.tools.operation.text;

import android.text.TextUtils;

public class TextCheck {
	// The result of the check is discarded, so this call has no effect.
	public static void checkEmpty(String string){
		// TextUtils.isEmpty counts both null and a zero-length string as empty.
		TextUtils.isEmpty(string);
	}
}
