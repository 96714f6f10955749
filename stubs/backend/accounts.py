"""Accounts of the stand-in backend (see server.py): the registered accounts (seeded from
data/accounts.json), the tokens the auth host hands out, and user_for(req), the account that a
request's bearer token belongs to. The token and account endpoints are in api_account.py."""
import secrets

from core import DATA, STATE, Answer, now

ACCESS_TTL = 3600          # seconds an access token lives (the app refreshes it with its refresh token)
AUTH_CODE_TTL = 365 * 86400

STATE.setdefault('accounts', {})    # account id -> account
STATE.setdefault('access', {})      # access token -> {'id': account id, 'expires'}
STATE.setdefault('refresh', {})     # refresh token -> account id
STATE.setdefault('auth_codes', {})  # authorization code (biometric login) -> {'id', 'label', 'expires'}
STATE.setdefault('seq', {})


def next_id(kind, start=1):
    """The next number of a kind of thing (accounts, orders, ...), counted while the server runs."""
    STATE['seq'][kind] = STATE['seq'].get(kind, start - 1) + 1
    return STATE['seq'][kind]


def new_account(email, password, first_name, last_name, phone=None, consents=None, external=False):
    account = {
        'id': str(next_id('account', 1001)),
        'email': email,
        'password': password,
        'external': external,
        'firstName': first_name,
        'lastName': last_name,
        'phone': phone,
        'consents': dict(consents or {}),
        'lastPasswordChange': now(),
        'shipmentProfiles': [],
        'invoiceProfiles': [],
        'departments': [],          # basket settings: [{'Id': int, 'LastUsedDate': ts}]
        'deliveryPoints': [],       # basket settings: [{'Code', 'Provider', 'LastUsedDate': ts}]
        'lastShipmentMethodId': 0,
        'lastPaymentMethodId': 0,
        'baskets': [],              # basket tokens bound to the account, the active one first
        'listOption': 'AskWhichList',
        'created': now(),
    }
    STATE['accounts'][account['id']] = account
    return account


def add_profile(account, kind, data):
    profile = dict(data)
    profile['ResourceId'] = str(next_id('profile', 501))
    account[kind].append(profile)
    return profile


for _seed in DATA.get('accounts', {}).get('accounts', []):
    _acc = new_account(_seed['email'], _seed['password'], _seed['firstName'], _seed['lastName'],
                       _seed.get('phone'), _seed.get('consents'))
    for _p in _seed.get('shipmentProfiles', []):
        add_profile(_acc, 'shipmentProfiles', _p)
    for _p in _seed.get('invoiceProfiles', []):
        add_profile(_acc, 'invoiceProfiles', _p)
    _acc['lastShipmentMethodId'] = _seed.get('lastShipmentMethodId', 0)
    _acc['lastPaymentMethodId'] = _seed.get('lastPaymentMethodId', 0)


def account_by_email(email):
    email = (email or '').strip().lower()
    return next((a for a in STATE['accounts'].values() if a['email'].lower() == email), None)


def issue_tokens(account):
    """A new access token and refresh token for the account, as the token endpoint answers them."""
    access = secrets.token_hex(24)
    refresh = secrets.token_hex(24)
    STATE['access'][access] = {'id': account['id'], 'expires': now() + ACCESS_TTL}
    STATE['refresh'][refresh] = account['id']
    return {'access_token': access, 'token_type': 'bearer', 'expires_in': ACCESS_TTL, 'refresh_token': refresh}


def drop_tokens(account):
    """Ends every session of the account (logout on all devices, deletion, password change)."""
    for tok in [t for t, v in STATE['access'].items() if v['id'] == account['id']]:
        del STATE['access'][tok]
    for tok in [t for t, i in STATE['refresh'].items() if i == account['id']]:
        del STATE['refresh'][tok]


def user_for(req):
    """The logged-in account for the request's bearer token, or None (no token, unknown or expired)."""
    tok = req.bearer()
    entry = STATE['access'].get(tok) if tok else None
    if not entry or entry['expires'] < now():
        return None
    return STATE['accounts'].get(entry['id'])


def ordered_products(account):
    """[{'product', 'order', 'time'}] for each product of the account's orders (see api_orders)."""
    import api_orders
    return api_orders.ordered_products(account)


def unauthorized(req):
    """The 401 answer for a call that needs a logged-in user. A token that was sent but is unknown or
    expired is named invalid_token, so the app refreshes it (or ends the session)."""
    body = {'Errors': [{'Code': 'Unauthorized', 'Message': 'You need to log in.', 'Context': None}],
            'Message': 'You need to log in.'}
    headers = {}
    if req.bearer():
        headers['WWW-Authenticate'] = 'Bearer error="invalid_token"'
    return Answer(401, body, headers=headers)


def errors(status, items, message=None):
    """The shop's ErrorCollection with one error per (code, message, context) item."""
    return Answer(status, {'Errors': [{'Code': c, 'Message': m, 'Context': x} for c, m, x in items],
                           'Message': message})


def needs_user(fn):
    """Wraps a handler that needs a logged-in user: it is called as fn(req, account)."""
    def handler(req):
        account = user_for(req)
        if account is None:
            return unauthorized(req)
        return fn(req, account)
    handler.__name__ = fn.__name__
    return handler
