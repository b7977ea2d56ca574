// Stand-in for a piece of a crypto library bundled in the app (not served here): the state a cipher derives from its key; only the name.
package unnamed;

interface KeySchedule {
}
