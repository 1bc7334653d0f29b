package unnamed;

import java.io.IOException;

public interface ResponseConverter {
    Number convert(ValueReader responseBody) throws IOException;
}
