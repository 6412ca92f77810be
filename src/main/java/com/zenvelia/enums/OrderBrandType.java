/*
 * Sort modes for a brand list, each tied to a lowercase key that fromValue maps back to the mode.
 * orderBrands sorts the given list in place: by name, by order number, by weighted user skills, or
 * not at all. Order sorts by order number and then falls into the skill sort, which reorders by
 * skill score only when skills are given. Collections.sort is stable, so brands with equal scores
 * keep their order-number order.
 */
package com.zenvelia.enums;

import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenvelia.Constants;
import com.zenvelia.models.Brand;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Filters for user home store
 */

public enum OrderBrandType {
    Name("name"),
    Order("order"),
    UserSkills("skills"),
    None("none");

    private String mType;

    OrderBrandType(String type) {
        this.mType = type;
    }

    public String getType() {
        return mType;
    }

    public static OrderBrandType fromValue(String value) {
        // Null, empty and unknown keys all map to Order. Matching ignores case, so "NAME" gives
        // Name.
        if (TextUtils.isEmpty(value)) {
            return Order;
        }
        for (OrderBrandType orderBrandType : OrderBrandType.values()) {
            if (orderBrandType.getType().equalsIgnoreCase(value)) {
                return orderBrandType;
            }
        }

        return Order;
    }

    public void orderBrands(List<Brand> brands, Map<String, Double> userSkills) {
        if (brands != null) {
            switch (this) {
                case Name:
                    Collections.sort(brands, (o1, o2) -> {
                        // Null brands and null names compare as the empty string, so they sort
                        // first.
                        String name1 = o1 != null && o1.getName() != null ? o1.getName() : "";
                        String name2 = o2 != null && o2.getName() != null ? o2.getName() : "";
                        return name1.compareToIgnoreCase(name2);
                    });
                    break;
                case Order:
                    Collections.sort(brands, (o1, o2) -> {
                        // A null brand counts as order 0.
                        int value1 = o1 != null ? o1.getOrder() : 0;
                        int value2 = o2 != null ? o2.getOrder() : 0;
                        return Integer.compare(value1, value2);
                    });
                    // falls through: order is then refined by user skills
                case UserSkills:
                    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                    // The remote value is used only when it is positive; zero or a negative value
                    // falls back to the constant default.
                    double maxskillValue = firebaseRemoteConfig.getDouble("MAX_SKILL_VALUE") > 0
                            ? firebaseRemoteConfig.getDouble("MAX_SKILL_VALUE")
                            : Constants.DEFAULT_MAX_SKILL_VALUE;
                    double max = maxskillValue;
                    // With no skills, Order keeps its order-number sort and UserSkills leaves the
                    // list unchanged.
                    if (userSkills == null || userSkills.isEmpty()) {
                        return;
                    }
                    // Each brand's score is the sum over skill keys of skill value times
                    // weight/max, skipping null or negative weights. For example, weights {a: 5}
                    // with max 10 and a brand skill a=4 give 4 × 0.5 = 2.0. Scores are recomputed
                    // on every comparison.
                    Collections.sort(brands, (o1, o2) -> {
                        double d1 = 0, d2 = 0;
                        for (String key : userSkills.keySet()) {
                            Double weight = userSkills.get(key);
                            if (weight == null || weight < 0) {
                                continue;
                            }
                            double realdWeight = weight / max;
                            int sk1 = o1 != null
                                    ? o1.getSkillValue(key)
                                    : 0;
                            int sk2 = o2 != null
                                    ? o2.getSkillValue(key)
                                    : 0;
                            d1 += sk1 * realdWeight;
                            d2 += sk2 * realdWeight;
                        }
                        // The arguments are swapped so that higher scores come first.
                        return Double.compare(d2, d1);
                    });
                    break;
                // None, or a null list, leaves the brands as given.
                case None:
                default:
                    break;
            }
        }

    }
}
