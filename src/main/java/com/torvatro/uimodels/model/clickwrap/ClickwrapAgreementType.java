package com.torvatro.uimodels.model.clickwrap;

/** The click-through agreements the account may have to accept. */
public enum ClickwrapAgreementType {
	TIVO_PLUS
}
