package unnamed;

final class ConstantProvider extends BaseProvider {

    private ConstantProvider() {
    }

    /**
     * The singleton instance of ConstantProvider.
     */
    static final ConstantProvider INSTANCE = new ConstantProvider();
}
