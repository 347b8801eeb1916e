/*
 * Maps each OnboardingStep singleton to its hidden flag, title text and description text, by
 * comparing this instance with every known step in turn. Texts come from WaterUtils.getString with
 * the matching string resource id. The six profile-input steps (name, gender, weight, activity
 * level, weather, goal calculation) are hidden; the promotional steps and EmptyStep are not. A
 * step matching none of the known singletons goes to FeatureInitializer.throwProtocolException in
 * all three methods. The null or false returned after that call is reached only if the call
 * returns.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

public abstract class OnboardingStep3 {
    /**
     * Each known step appears in exactly one of the two lists, so the order of the checks does not
     * change the result.
     */
    public final boolean isHiddenStep() {
        // Promotional steps and EmptyStep are shown, so they return false.
        if (equals(OnboardingStep.RatingStep.INSTANCE) || equals(OnboardingStep.SmartReminderStep.INSTANCE) || equals(OnboardingStep.EasyTrackingStep.INSTANCE) || equals(OnboardingStep.TrackOtherDrinkStep.INSTANCE) || equals(OnboardingStep.SuccessStoryStep.INSTANCE) || equals(OnboardingStep.ComparisonStep.INSTANCE) || equals(OnboardingStep.EmptyStep.INSTANCE)) {
            return false;
        }
        // Profile-input steps return true.
        if (equals(OnboardingStep.InputNameStep.INSTANCE) || equals(OnboardingStep.GenderStep.INSTANCE) || equals(OnboardingStep.WeightStep.INSTANCE) || equals(OnboardingStep.ActivityLevelStep.INSTANCE) || equals(OnboardingStep.WeatherStep.INSTANCE) || equals(OnboardingStep.CalculateGoalStep.INSTANCE)) {
            return true;
        }
        // Reached only for a step in neither list.
        FeatureInitializer.throwProtocolException();
        return false;
    }

    /**
     * Every known step has a title from its string resource except EmptyStep.
     */
    public final String getTitle() {
        if (equals(OnboardingStep.InputNameStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_enter_name_title);
        } else if (equals(OnboardingStep.GenderStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_choose_gender_title);
        } else if (equals(OnboardingStep.WeightStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_weight_title);
        } else if (equals(OnboardingStep.ActivityLevelStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_activity_level_title);
        } else if (equals(OnboardingStep.WeatherStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_weather_title);
        } else if (equals(OnboardingStep.CalculateGoalStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_calculate_dailyGoal_title);
        } else if (equals(OnboardingStep.RatingStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_the_easiest_way_to_stay_hydrated);
        } else if (equals(OnboardingStep.SmartReminderStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_smart_reminders);
        } else if (equals(OnboardingStep.EasyTrackingStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_easy_tracking);
        } else if (equals(OnboardingStep.TrackOtherDrinkStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_tracking_all_other_drink_types);
        } else if (equals(OnboardingStep.SuccessStoryStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_trusted_by_people_like_you);
        } else if (equals(OnboardingStep.ComparisonStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_simplified_hydration_with_waterminder);
        } else if (equals(OnboardingStep.EmptyStep.INSTANCE)) {
            // EmptyStep has no title; it returns the empty string without a resource lookup.
            return "";
        } else {
            // Unknown step: a null title is returned only if the call above returns.
            FeatureInitializer.throwProtocolException();
            return null;
        }
    }

    /**
     * Same step order as getTitle, but two steps share the empty result.
     */
    public final String getDescription() {
        if (equals(OnboardingStep.InputNameStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_enter_name_desc);
        } else if (equals(OnboardingStep.GenderStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_choose_gender_desc);
        } else if (equals(OnboardingStep.WeightStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_weight_desc);
        } else if (equals(OnboardingStep.ActivityLevelStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_activity_level_desc);
        } else if (equals(OnboardingStep.WeatherStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_weather_desc);
        } else if (equals(OnboardingStep.CalculateGoalStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_onboarding_calculate_dailyGoal_desc);
        } else if (equals(OnboardingStep.RatingStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_drink_smarter_feel_better);
        } else if (equals(OnboardingStep.SmartReminderStep.INSTANCE)) {
            WaterUtils.instance.getClass();
            return WaterUtils.getString(StringResourceIds.str_never_forget_to_drink_water_with_timely_intelligent_reminders);
        } else if (equals(OnboardingStep.EasyTrackingStep.INSTANCE) || equals(OnboardingStep.EmptyStep.INSTANCE)) {
            return "";
        } else {
            // The three remaining promotional steps are checked after the shared empty case.
            if (equals(OnboardingStep.TrackOtherDrinkStep.INSTANCE)) {
                WaterUtils.instance.getClass();
                return WaterUtils.getString(StringResourceIds.str_log_water_coffee_juice_and_more_in_one_place);
            } else if (equals(OnboardingStep.SuccessStoryStep.INSTANCE)) {
                WaterUtils.instance.getClass();
                return WaterUtils.getString(StringResourceIds.str_why_millions_use_waterminder_to_build_lasting_hydration_habits);
            } else if (equals(OnboardingStep.ComparisonStep.INSTANCE)) {
                WaterUtils.instance.getClass();
                return WaterUtils.getString(StringResourceIds.str_see_how_proper_hydration_has_an_impact_on_your_health);
            } else {
                // Unknown step: the null is returned only if the call above returns.
                FeatureInitializer.throwProtocolException();
                return null;
            }
        }
    }
}
