package unnamed;

/** A range of a list that a screen shows, so that the model loads its items. */
public class ModelWindow {
}
