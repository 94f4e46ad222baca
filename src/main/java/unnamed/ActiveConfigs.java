/*
 * Keeps one active configuration and, once setConfigs has run, lookup sets of the feature and
 * parameter names it marks as immediately effective. setConfigs first normalises the object: a
 * null argument becomes a default configuration, and missing maps or name arrays become empty
 * ones. It then calls buildImmediateSets, which copies the two name arrays into hash sets.
 */
package unnamed;

import com.evmevo.android.remoteconfig.api.model.ApiConfigs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds the active ApiConfigs and the sets of immediately effective features and parameters.
 */
public class ActiveConfigs {

    ApiConfigs configs;
    TypedConfigValue valueHolder;

    HashSet<String> immediateFeatures;
    HashSet<String> immediateParameters;

    protected void buildImmediateSets() {
        immediateFeatures = new HashSet<String>(Arrays.asList(configs.immediatelyEffectiveFeatures));
        immediateParameters = new HashSet<String>(Arrays.asList(configs.immediatelyEffectiveParameters));
    }

    public void setConfigs(ApiConfigs configs) {
        this.configs = configs;
        this.valueHolder = new TypedConfigValue();

        // A null argument is replaced by the configuration named "__DEFAULT__". That default
        // leaves its name arrays null, so the checks below still fill them.
        if (configs == null) {
            this.createDefaultConfigs();
        }

        // These checks fill null fields on the caller's own object, because configs holds the same
        // reference that was passed in.
        if (this.configs.features == null) {
            this.configs.features = new HashMap<>();
        }

        if (this.configs.parameters == null) {
            this.configs.parameters = new HashMap<>();
        }

        if (this.configs.immediatelyEffectiveFeatures == null) {
            this.configs.immediatelyEffectiveFeatures = new String[]{};
        }

        if (this.configs.immediatelyEffectiveParameters == null) {
            this.configs.immediatelyEffectiveParameters = new String[]{};
        }
        
        // This call must come after the null checks, because Arrays.asList needs non-null arrays.
        // A name listed twice becomes a single set entry.
        buildImmediateSets();
    }

    public void createDefaultConfigs() {
        this.configs = new ApiConfigs();
        this.configs.name = "__DEFAULT__";
        this.configs.features = new HashMap<>();
        this.configs.parameters = new HashMap<>();
    }
}
