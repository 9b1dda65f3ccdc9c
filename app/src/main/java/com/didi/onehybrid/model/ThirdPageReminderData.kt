package com.didi.onehybrid.model

/** What to tell the user before a third party's page opens. */
class ThirdPageReminderData
