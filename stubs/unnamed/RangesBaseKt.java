// Stand-in for a piece of kotlin-stdlib bundled in the app: the first part of kotlin.ranges' functions, which RangeCoercionsKt extends (the stdlib's own part, RangesKt__RangesKt, is not public); it adds nothing that is used.
package unnamed;

class RangesBaseKt {
}
