package se.dorvivia.bandbond.ui.main.shared.dialogs
