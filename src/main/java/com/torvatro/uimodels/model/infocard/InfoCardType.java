package com.torvatro.uimodels.model.infocard;

/** What an info card shows. */
public enum InfoCardType {
	PROGRAM
}
