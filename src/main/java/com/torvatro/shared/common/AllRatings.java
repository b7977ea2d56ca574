package com.torvatro.shared.common;

/**
 * All the ratings of a content item (MPAA, TV and the service's own), as the screens show them.
 */
public interface AllRatings {
}
