/*
 * Passes an id, a work spec and a tag set to WorkRequestBase and adds nothing else.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class UuidSetEntity extends WorkRequestBase {

    public UuidSetEntity(
            UUID id,
            WorkSpec workSpec,
            Set tags
    ) {
        super(id, workSpec, tags);
    }
}
