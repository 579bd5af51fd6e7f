// Small working replacement for the unavailable ExtEditText library widget: an EditText that checks its text can be a file name.
package com.extend.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ExtEditText extends EditText {
	private static final String FORBIDDEN = "/\\:*?\"<>|";

	public ExtEditText(Context context) {
		super(context);
	}

	public ExtEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** False when the text holds a character a file name can't have, or is only dots. */
	public boolean isValid() {
		String text = getText().toString().trim();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c < 32 || FORBIDDEN.indexOf(c) >= 0)
				return false;
		}
		return !text.matches("\\.+");
	}
}
