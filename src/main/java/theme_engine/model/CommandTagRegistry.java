package theme_engine.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import theme_engine.TagNames;

/**
 * The script command tags, and the name of each one's nested class in CommandParser.
 */
public abstract class CommandTagRegistry {
    protected final Set<String> commandTags = new HashSet<>(Arrays.asList(TagNames.TAG_VAR,
            TagNames.TAG_CALL_METHOD, TagNames.TAG_CALL_FUNC, TagNames.TAG_IF, TagNames.TAG_ELSE_IF,
            TagNames.TAG_ELSE, TagNames.TAG_END_IF, TagNames.TAG_RETURN));
    protected final Map<String, String> commandNames = new HashMap<>();

    protected CommandTagRegistry() {
        // Each command class is named after its tag.
        for (String tag : commandTags) {
            commandNames.put(tag, tag);
        }
    }
}
