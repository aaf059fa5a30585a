package com.picsart.studio.picsart.profile.activity;

import garteto.base.BaseActivity;

/**
 * The invite-friends screen opened from a followers list ("source" extra: where from). Its
 * sharing runs through garteto.invite.
 */
public class InviteFriendsAdditionalActivity extends BaseActivity {
}
