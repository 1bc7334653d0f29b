package unnamed;

public final class NoOpAction extends LambdaBase implements NoArgFunction<UnitValue> {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public UnitValue invoke() {
            doNothing();
            return UnitValue.INSTANCE;
        }

        public final void doNothing() {
        }
    }
