package unnamed;

/**
 * The video partners as the UI device itself (not the host DVR) sees them.
 */
public interface UiVideoPartnersModel extends VideoPartnersModel {
}
