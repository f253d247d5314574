package com.fenbedor.lojisoft.abstransport.activities;

/**
 * Base of the editor screens: the same helpers as BaseActivity (find*ById, toasts, the loading
 * popup, closeKeyboard), shared rather than copied. Like BaseActivity its onCreate sets no
 * content, so subclasses may request window features and set their layout before calling it.
 */
public class BaseAppCompatActivitiy extends BaseActivity {
}
