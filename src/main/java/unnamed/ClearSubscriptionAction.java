package unnamed;

public final class ClearSubscriptionAction extends Lambda implements Function0 {
    public static final ClearSubscriptionAction INSTANCE = new ClearSubscriptionAction();

    public ClearSubscriptionAction() {
        super(0);
    }

    public final void clearSubscription() {
        IASHelper.INSTANCE.resetSubscription();
    }

    @Override
    public Object invoke() {
        clearSubscription();
        return Unit.INSTANCE;
    }
}
