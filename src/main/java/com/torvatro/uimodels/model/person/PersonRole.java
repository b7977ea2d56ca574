package com.torvatro.uimodels.model.person;

/**
 * The role a person has in a programme (actor, director...).
 */
public enum PersonRole {
}
