package com.torvatro.uimodels.model.messaging;

/** Why a user message was deleted (logged with the deletion). */
public enum DeletedReason {
}
