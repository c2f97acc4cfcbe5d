package com.renravan.android.listener;

/**
 * Receives the baby's age whenever the home screen changes the month (FragmentHandler,
 * BaMaFrontFragment and the pages it holds).
 */
public interface IndexListener {
	void onMonthChanged(int index, int month);
}
