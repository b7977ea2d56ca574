package com.torvatro.core.trio;

import unnamed.QueryResponse;

/** A Trio object as queries send and answer it; every Trio object is also a query response. */
public interface ITrioObject extends QueryResponse {
	int get_typeId();
}
